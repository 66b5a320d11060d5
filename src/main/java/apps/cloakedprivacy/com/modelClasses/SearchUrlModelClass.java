/*
 * An empty type, so a reply mapped into it exposes nothing.
 */
package apps.cloakedprivacy.com.modelClasses;

public class SearchUrlModelClass {
}
