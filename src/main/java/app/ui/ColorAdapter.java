/*
 * Shows a list of ColorItem values as colour buttons and tracks one selected index. Binding tints
 * each button, marks the selected one with a check mark and attaches a colour-kind
 * GalleryClickListener, which updates selectedPosition and the items' selected flags and reports
 * the chosen colour.
 */
package app.ui;

import colors.ColorItem;

import picker.ColorPickerHandler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;


/**
 * Adapter class for the color picker. Displays a list of colors as buttons.
 *
 * materialColors: the list of colors.
 * listener: the color picker handler.
 */
public final class ColorAdapter extends RecyclerView.Adapter
{
  public final ArrayList materialColors;
  public final ColorPickerHandler listener;
  /**
   * -1 means nothing is selected yet; the click listener reads this to clear the previous choice.
   */
  public int selectedPosition;
  public final Context context;
  
  public ColorAdapter(Context context, ArrayList materialColors, ColorPickerHandler listener)
  {
    this.context = context;
    this.materialColors = materialColors;
    this.listener = listener;
    this.selectedPosition = -1;
  }
  
  @Override
  public final int getItemCount()
  {
    return this.materialColors.size();
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    ColorViewHolder colorHolder = (ColorViewHolder)holder;
    Object item = this.materialColors.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "materialColors[position]");
    int color = ((ColorItem)item).color;
    AppCompatButton colorButton = colorHolder.colorButton;
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    // Light colors get black text, dark colors white text
    int textColor;
    // Weighted brightness on a 0 to 255 scale: pure red (255, 0, 0) gives 76245 / 1000 = 76, below
    // 192, so its text is white.
    if ((red * 299 + green * 587 + blue * 114) / 1000 < 192) {
      textColor = -1;
    } else {
      textColor = -16777216;
    }
    boolean selected = ((ColorItem)this.materialColors.get(position)).selected;
    // Selected items show a check mark parsed from HTML, using the flags overload from API 24 and
    // the single-argument one below; other items show empty text.
    colorButton.setText(selected ? (CharSequence)(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml("&#x2713;", 63) : Html.fromHtml("&#x2713;")) : "");
    colorButton.setTextColor(textColor);
    // %X prints the boxed int as unsigned hex, so opaque red 0xFFFF0000 reads FFFF0000.
    colorButton.setContentDescription(String.format("%02X", Arrays.copyOf(new Object[] { Integer.valueOf(color) }, 1)));
    // SRC_IN paints this colour wherever the background drawable is opaque, keeping its shape.
    colorButton.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    colorButton.setOnClickListener(new GalleryClickListener(this, position, colorHolder));
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(2131493007, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new ColorViewHolder(view);
  }
}
