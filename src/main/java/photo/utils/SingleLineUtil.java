package photo.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread that runs the submitted work in order.
 */
public class SingleLineUtil {
    private static final SingleLineUtil INSTANCE = new SingleLineUtil();
    private final ExecutorService single = Executors.newSingleThreadExecutor();

    private SingleLineUtil() {
    }

    public static SingleLineUtil getInstance() {
        return INSTANCE;
    }

    public ExecutorService getSingle() {
        return single;
    }
}
