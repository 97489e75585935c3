/*
 * Lays out items in flex lines like FlexboxLayoutManager, but trims the computed line list so that
 * only the first three lines are laid out.
 */
package xyz.dorvazo.hby.ui.index.me;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public final class ThreeLineFlexboxLayoutManager extends FlexboxLayoutManager {
   public ThreeLineFlexboxLayoutManager(FeedBackAct act) {
      super(act);
   }

   // Shows at most three lines of tags.
   @Override
   public final List getFlexLinesInternal() {
      List<FlexLine> flexLinesInternal = super.getFlexLinesInternal();
      int size = flexLinesInternal.size();
      if (size > 3) {
         flexLinesInternal.subList(3, size).clear();
      }

      return flexLinesInternal;
   }
}
