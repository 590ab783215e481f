/*
 * Labels tabs for TabLayoutMediator: position 0 gets the brushes text and every other position the
 * colours text.
 */
package app.tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welberel.paint.R;

/**
 * Names the brush settings tabs: brushes, then colours.
 */
public final class TabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.brushes : R.string.colors);
    }
}
