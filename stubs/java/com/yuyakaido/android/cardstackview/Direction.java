// Stand-in for the unserved CardStackView library (package com.yuyakaido; not on Maven Central):
// only the members the app calls.
package com.yuyakaido.android.cardstackview;

/** The way a card leaves the stack. */
public enum Direction {
    Left, Right, Top, Bottom
}
