/*
 * Contract for adding executor-bound listeners and setting a ViewHost as options.
 */
package app.events;

import hosting.ViewHost;

import java.util.concurrent.Executor;

public interface EventChannel
{
	void addListener(Executor executor, EventListener observer);
	
	void setOptions(ViewHost options);
}
