/*
 * Two plain loops over lists: map collects the function's results in order into a new ArrayList,
 * and findFirstOrNull scans until the predicate first holds.
 */
package uk.brinerix.template.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public class ListUtils {

    public static <T, R> List<R> map(List<T> list, Function<T, R> function) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(function.apply(item));
        }
        return result;
    }

    /**
     * Returns null both when nothing matches and when the matching element is itself null. Callers
     * cannot tell those two cases apart.
     */
    public static <T> T findFirstOrNull(List<T> list, Predicate<T> predicate) {
        for (T item : list) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }
}
