package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.welberel.paint.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for the color buttons in the [ColorAdapter].
 *
 * colorButton: the color button to display the color and handle the click events.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder
{
  public final AppCompatButton colorButton;
  
  /**
   * The layout must contain colorView as an AppCompatButton, or the cast fails when the holder is
   * created.
   */
  public ColorViewHolder(View view)
  {
    super(view);
    View colorView = view.findViewById(R.id.colorView);
    Intrinsics.checkNotNullExpressionValue(colorView, "view.findViewById(R.id.colorView)");
    this.colorButton = ((AppCompatButton)colorView);
  }
}
