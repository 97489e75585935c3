/*
 * Gives RecyclerView items spacing offsets based on where each item sits in a linear, grid or
 * staggered layout. getItemOffsets first works out whether the item is in the first row, the last
 * row or the last column for the current layout manager. It then picks a mode: linear managers set
 * it from their orientation, staggered managers force mode 3, and grid managers keep whatever
 * layoutMode already holds. Grid-style modes split spacing across spans so that each gap between
 * two cells adds up to the full spacing, while list modes put the whole gap on one side of each
 * item.
 */
package app.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.ceil

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    // 1: horizontal list, 2: vertical list, 3: grid; linear and staggered managers set it themselves
    var layoutMode: Int = 2
    /**
     * Gap size in pixels, read once per getItemOffsets call; zero gives zero offsets in every
     * branch.
     */
    var spacing: Int = 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager: RecyclerView.LayoutManager = parent.layoutManager ?: return
        val position = parent.getChildAdapterPosition(view)
        // -1 means the view has no adapter position, for example while it is being removed, so no
        // offset is set.
        if (position == -1) return

        val spacing = this.spacing

        // determine some layout properties
        val isLinearLayout = layoutManager is LinearLayoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids also take the first path here.
        val reverseLayout = if (isLinearLayout) (layoutManager as LinearLayoutManager).reverseLayout else if (layoutManager is StaggeredGridLayoutManager) layoutManager.reverseLayout else false
        // One-based, so the first spanCount items have values 1 through spanCount and can be
        // compared with spanCount directly.
        val oneBasedPosition = position + 1
        val itemCount: Int = layoutManager.itemCount

        // determine where the current position sits at the edges of the list
        val isLastColumn: Boolean
        val isFirstRow: Boolean
        val isLastRow: Boolean
        val isStaggeredLayout = layoutManager is StaggeredGridLayoutManager
        if (isStaggeredLayout) {
            val staggeredLayoutManager = layoutManager as StaggeredGridLayoutManager
            val spanCount = staggeredLayoutManager.spanCount
            // Edge flags come from the span index in the laid-out view's params; if no view is
            // laid out at this position yet, every flag stays false.
            val view = layoutManager.findViewByPosition(position)
            if (view == null) {
                isLastColumn = false
                isFirstRow = false
                isLastRow = false
            } else {
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = 1 + lp.spanIndex
                if (staggeredLayoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                    isLastColumn = spanIndex == spanCount
                    isFirstRow = if (reverseLayout) oneBasedPosition > itemCount - spanCount else oneBasedPosition <= spanCount
                    // With 10 items and 3 spans, one-based positions 8 to 10 are greater than 7
                    // and so count as the last row.
                    isLastRow = if (reverseLayout) oneBasedPosition <= spanCount else oneBasedPosition > itemCount - spanCount
                } else {
                    // In a horizontal staggered grid, spans stack vertically, so position decides
                    // the last column and span index decides top or bottom.
                    isLastColumn = oneBasedPosition > itemCount - spanCount
                    isFirstRow = if (reverseLayout) spanIndex == spanCount else spanIndex == 1
                    isLastRow = if (reverseLayout) spanIndex == 1 else spanIndex == spanCount
                }
            }
        } else if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager as GridLayoutManager
            val spanSizeLookup: GridLayoutManager.SpanSizeLookup = gridLayoutManager.spanSizeLookup
            val spanCount = gridLayoutManager.spanCount
            val row = spanSizeLookup.getSpanGroupIndex(position, spanCount)
            val lastRow = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
            // Both values are one-based: spanCount 4, span index 2 and size 2 give col1Plus 3 and
            // lastCol 4, so the item reaches the last column.
            val col1Plus = spanSizeLookup.getSpanIndex(position, spanCount) + 1
            val size = spanSizeLookup.getSpanSize(position)
            val lastCol = col1Plus + size - 1
            if (gridLayoutManager.orientation == GridLayoutManager.VERTICAL) {
                isLastColumn = lastCol == spanCount
                isFirstRow = if (reverseLayout) row == lastRow else oneBasedPosition <= spanCount && row == spanSizeLookup.getSpanGroupIndex(position - 1, spanCount)
                isLastRow = if (reverseLayout) oneBasedPosition <= spanCount && row == spanSizeLookup.getSpanGroupIndex(position - 1, spanCount) else row == lastRow
            } else {
                // In a horizontal grid, span groups run left to right, so the last group is the
                // last column.
                isLastColumn = row == lastRow
                isFirstRow = if (reverseLayout) lastCol == spanCount else col1Plus == 1
                isLastRow = if (reverseLayout) col1Plus == 1 else lastCol == spanCount
            }
        } else {
            if (!isLinearLayout) {
                isLastColumn = false
                isFirstRow = false
                isLastRow = false
            } else {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                if (linearLayoutManager.orientation != RecyclerView.VERTICAL) {
                    // A horizontal list has a single row, so every item is both first and last
                    // row.
                    isLastColumn = oneBasedPosition == itemCount
                    isFirstRow = true
                    isLastRow = true
                } else {
                    // When reversed, the last adapter item is drawn at the top.
                    isFirstRow = if (reverseLayout) oneBasedPosition == itemCount else oneBasedPosition == 1
                    isLastColumn = true
                    isLastRow = if (reverseLayout) oneBasedPosition == 1 else oneBasedPosition == itemCount
                }
            }
        }

        // linear and staggered managers choose the layout mode, grids keep the one set
        val isGridLayout = layoutManager is GridLayoutManager
        // This overwrites the field, so a value the caller set is replaced on the first call for
        // linear and staggered managers.
        if (!isGridLayout && isLinearLayout) {
            layoutMode = if ((layoutManager as LinearLayoutManager).orientation == RecyclerView.VERTICAL) 2 else 1
        } else if (isStaggeredLayout) {
            layoutMode = 3
        }

        val preset = layoutMode
        // Span splitting applies in mode 3, and also when a grid's mode names the axis its spans
        // run along: horizontal mode for a vertical grid, vertical mode for a horizontal grid.
        if (preset == 3 || isGridLayout && (layoutManager as GridLayoutManager).orientation == RecyclerView.HORIZONTAL && preset == 2 || isGridLayout && (layoutManager as GridLayoutManager).orientation == RecyclerView.VERTICAL && preset == 1) {
            val orientation = if (isGridLayout) (layoutManager as GridLayoutManager).orientation else if (isStaggeredLayout) (layoutManager as StaggeredGridLayoutManager).orientation else GridLayoutManager.VERTICAL
            val columnCount = if (isGridLayout) (layoutManager as GridLayoutManager).spanCount else if (isStaggeredLayout) (layoutManager as StaggeredGridLayoutManager).spanCount else 1
            // Example: a staggered grid of 10 items in 3 columns gives ceil(3.33) = 4 rows.
            val rows = if (isGridLayout) (layoutManager as GridLayoutManager).spanSizeLookup.getSpanGroupIndex(
                state.itemCount - 1,
                columnCount
            ) + 1 else if (isStaggeredLayout) ceil(state.itemCount.toFloat() / columnCount).toInt() else 1
            val spanIndex = if (isGridLayout) (layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(
                position,
                columnCount
            ) else if (isStaggeredLayout) {
                // Without a laid-out view at this position, the item view being decorated is used.
                val itemView = layoutManager.findViewByPosition(position) ?: view
                val lp = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                lp.spanIndex
            } else 0
            // For staggered grids the row is estimated from position alone: one-based 5 in 3
            // columns gives ceil(1.67) - 1 = 1.
            val cellRow = if (isGridLayout) (layoutManager as GridLayoutManager).spanSizeLookup.getSpanGroupIndex(
                position,
                columnCount
            ) else if (isStaggeredLayout) ceil(oneBasedPosition.toFloat() / columnCount).toInt() - 1 else 0
            val columnSpan = if (isGridLayout) (layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(position) else 1
            // With spacing 12 and 3 columns, span indexes 0, 1 and 2 get left and right pairs of
            // 0/8, 4/4 and 8/0, so each inner gap is 8 + 4 = 12.
            val left = spanIndex * spacing / columnCount
            val right = spacing - (spanIndex + columnSpan) * spacing / columnCount
            // With spacing 12 and 4 rows, row 0 gets top 0 and bottom 9, and row 1 gets top 3, so
            // the gap between them is 12; reversing swaps the two sides.
            val top = if (isStaggeredLayout) 0 else if (reverseLayout) spacing - (cellRow + 1) * spacing / rows else cellRow * spacing / rows
            // Staggered items get only a bottom gap, and none on the last row (vertical) or last
            // column (horizontal).
            val bottom = if (isStaggeredLayout) {
                if (if (orientation == GridLayoutManager.VERTICAL) isLastRow else isLastColumn) 0 else spacing
            } else if (reverseLayout) cellRow * spacing / rows else spacing - (cellRow + 1) * spacing / rows
            if (preset == 1) {
                outRect.set(left, 0, right, 0)
            } else if (preset == 2) {
                // A horizontal grid in vertical-list mode puts the span offsets on top and bottom.
                outRect.set(0, left, 0, right)
            } else {
                // A horizontal orientation swaps the axes, so the row offsets go to left and right
                // and the span offsets go to top and bottom.
                if (orientation == GridLayoutManager.VERTICAL) outRect.set(left, top, right, bottom) else if (orientation == GridLayoutManager.HORIZONTAL) outRect.set(
                    top,
                    left,
                    bottom,
                    right
                )
            }
        } else if (preset == 2) {
            // The full gap goes below each item except the last row; when reversed, it goes above
            // each item except the one flagged as the first row.
            outRect.set(0, if (reverseLayout && !isFirstRow) spacing else 0, 0, if (reverseLayout || isLastRow) 0 else spacing)
        } else if (preset == 1) {
            // The full gap goes to the right of each item except the one in the last column.
            outRect.set(0, 0, if (!isLastColumn) spacing else 0, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null) return
    }
}
