/*
 * Checks that every resource name the app defines resolves at run time to the same integer id that
 * the committed R class, or a pinned-id text file, gives it. Both sources feed the shared check
 * method, which counts each name that resolves and records each mismatch in the wrong list. The
 * single test asserts that at least one name resolved and that the mismatch list is empty.
 */
package apps.cloakedprivacy.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import androidx.test.core.app.ApplicationProvider;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every resource the project defines sits at the id the committed R.java (or the code, for numbers it writes) gives it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private final Resources res = ApplicationProvider.getApplicationContext().getResources();
    private final String pkg = ApplicationProvider.getApplicationContext().getPackageName();
    private final List<String> wrong = new ArrayList<>();
    private int defined;

    @Test
    public void committedAndWrittenIdsMapBackToTheirNames() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Fields of R.styleable are indexes into attribute arrays rather than resource ids, so
            // comparing them with getIdentifier would be meaningless.
            if (type.getSimpleName().equals("styleable")) continue;
            for (Field f : type.getFields()) {
                if (f.getType() == int.class) check(type.getSimpleName(), f.getName(), f.getInt(null));
            }
        }
        // Lines starting with '#' and blank lines are skipped. Every other line holds
        // whitespace-separated type, name and decimal id, so "string app_name 42" becomes
        // check("string", "app_name", 42). A line with fewer than three fields, or an id that is
        // not a number, throws and fails the test.
        for (String line : Files.readAllLines(Paths.get("build-tools/pinned-ids.txt"))) {
            if (line.startsWith("#") || line.isBlank()) continue;
            String[] p = line.trim().split("\\s+");
            check(p[0], p[1], Integer.parseInt(p[2]));
        }
        // Guards against a vacuous pass when no name resolves at all, for example because of a
        // wrong package name.
        assertTrue("no resource of R.java is defined", defined > 0);
        assertEquals("resources away from their committed ids", new ArrayList<String>(), wrong);
    }

    /** A name the project defines must sit at its id; an undefined name's id may go to another resource. */
    private void check(String type, String name, int id) {
        int at = res.getIdentifier(name, type, pkg);
        // R field names use underscores where style names use dots, so Theme_App is retried as
        // Theme.App, but only when the first lookup finds nothing.
        if (at == 0 && type.equals("style")) at = res.getIdentifier(name.replace('_', '.'), type, pkg);
        // getIdentifier returns 0 for an unknown name, so that name is neither counted nor held to
        // its id.
        if (at == 0) return;
        defined++;
        if (at != id) wrong.add(type + "/" + name + " is at " + at + ", not " + id);
    }
}
