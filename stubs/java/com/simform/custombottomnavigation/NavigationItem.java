package com.simform.custombottomnavigation;

/**
 * Stand-in for an item of the unserved bottom bar library as its listeners see it: {@code index} is its
 * position in the bar.
 */
public class NavigationItem {
    public int index;
}
