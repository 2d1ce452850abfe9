package notification;

import androidx.core.app.Person;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** The people of a notification for systems below API 28, which know them only as uris. */
public final class PeopleLists {
    public static List<String> peopleOf(List<Person> persons) {
        List<String> uris = new ArrayList<>();
        for (Person person : persons) uris.add(person.getUri());
        return uris;
    }

    /** Both lists in order, each entry once. */
    public static List<String> combine(List<String> first, List<String> second) {
        LinkedHashSet<String> all = new LinkedHashSet<>(first);
        all.addAll(second);
        return new ArrayList<>(all);
    }
}
