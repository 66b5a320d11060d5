// Stand-in for the unserved CarouselRecyclerview library (package com.jackandphantom; not on Maven
// Central): only the members the app calls. A horizontal RecyclerView with its own layout manager
// that shrinks items the farther they are from the centre, and snaps the nearest item to the centre.
package com.jackandphantom.carouselrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselRecyclerview extends RecyclerView {

    public CarouselRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new CarouselLayoutManager(context));
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    static final class CarouselLayoutManager extends LinearLayoutManager {
        CarouselLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            scaleChildren();
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleChildren();
            return scrolled;
        }

        private void scaleChildren() {
            float centre = getWidth() / 2f;
            if (centre == 0) return;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                float scale = 1f - 0.3f * Math.min(1f, Math.abs(centre - childCentre) / centre);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
    }
}
