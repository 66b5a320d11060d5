package unnamed;

/** An item of the bottom bar as its listeners see it: {@code index} is its position in the bar. */
public class NavigationItem {
    public int index;
}
