package net.jalvovia.intercept;

import java.util.ArrayList;

/**
 * Base dispatcher state: a list of calls, canceled and executing flags, and the processor count,
 * read once when the class loads.
 */
public abstract class AbstractDispatcher implements Dispatcher {
    public ArrayList calls;

    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    public boolean canceled;
    public boolean executing;
}
