/*
 * Callback contract that receives Event objects for a type parameter.
 */
package app.events;

public interface EventListener<T>
{
	void onEvent(Event<T> event);
}
