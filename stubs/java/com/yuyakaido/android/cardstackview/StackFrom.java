// Stand-in for the unserved CardStackView library (package com.yuyakaido; not on Maven Central):
// only the members the app calls.
package com.yuyakaido.android.cardstackview;

/** The side on which the cards behind the top card peek out. */
public enum StackFrom {
    None, Top, Bottom
}
