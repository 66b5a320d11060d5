// Stand-in for the unserved CardStackView library (package com.yuyakaido; not on Maven Central):
// only the members the app calls.
// Lays out the top visibleCount cards from the current top position, the ones behind smaller and
// shifted towards stackFrom; swipe() and rewind() move the top position and report to the listener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final float SWIPE_THRESHOLD = 0.3f;

    private final CardStackListener listener;
    private final float density;
    private StackFrom stackFrom = StackFrom.None;
    private float maxDegree = 20f;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private int visibleCount = 3;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private int topPosition;
    private int appearedPosition = -1;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    /** Offset in dp between one card and the next behind it. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    /** Scale of each card relative to the one in front of it. */
    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    /** Shapes the drag ratio reported to onCardDragging. */
    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) topPosition = count;
        int last = Math.min(topPosition + visibleCount, count) - 1;
        // The deepest card first, so the top card is drawn last, in front.
        for (int pos = last; pos >= topPosition; pos--) {
            View card = recycler.getViewForPosition(pos);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card);
            int height = getDecoratedMeasuredHeight(card);
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecoratedWithMargins(card, left, top, left + width, top + height);
            int depth = pos - topPosition;
            float scale = (float) Math.pow(scaleInterval, depth);
            float shift = depth * translationInterval * density;
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationX(0f);
            card.setRotation(0f);
            card.setTranslationY(stackFrom == StackFrom.Bottom ? shift : stackFrom == StackFrom.Top ? -shift : 0f);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        View top = findViewByPosition(topPosition);
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    void swipe(Direction direction) {
        if (topPosition >= getItemCount()) return;
        View top = findViewByPosition(topPosition);
        listener.onCardDisappeared(top, topPosition);
        topPosition++;
        requestLayout();
        listener.onCardSwiped(direction);
    }

    void rewind() {
        if (topPosition == 0) return;
        topPosition--;
        requestLayout();
        listener.onCardRewound();
    }

    /** Follows a finger that moved (dx, dy) since it touched the top card. */
    void drag(float dx, float dy) {
        View top = findViewByPosition(topPosition);
        if (top == null || getWidth() == 0 || getHeight() == 0) return;
        top.setTranslationX(dx);
        top.setTranslationY(dy);
        top.setRotation(maxDegree * dx / getWidth());
        listener.onCardDragging(direction(dx, dy), overlayInterpolator.getInterpolation(ratio(dx, dy)));
    }

    /** The finger left: far enough means a swipe that way, otherwise the card goes back. */
    void release(float dx, float dy) {
        View top = findViewByPosition(topPosition);
        if (top == null || getWidth() == 0 || getHeight() == 0) return;
        if (ratio(dx, dy) >= SWIPE_THRESHOLD) {
            swipe(direction(dx, dy));
        } else {
            top.setTranslationX(0f);
            top.setRotation(0f);
            requestLayout();
            listener.onCardCanceled();
        }
    }

    private static Direction direction(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) return dx < 0 ? Direction.Left : Direction.Right;
        return dy < 0 ? Direction.Top : Direction.Bottom;
    }

    private float ratio(float dx, float dy) {
        return Math.min(1f, Math.max(Math.abs(dx) / getWidth(), Math.abs(dy) / getHeight()));
    }
}
