/*
 * Checks that Signal runs its handlers in the order they were added, that a handler added twice
 * runs once per dispatch, that addOnce runs once, and that remove stops a handler.
 */
package be.belrelio.veer2014.signal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SignalTest {
	@Test
	public void handlersRunInOrderAndAddOnceRunsOnce() {
		final List<String> calls = new ArrayList<String>();
		Signal<String> signal = new Signal<String>();
		Signal.Handler<String> every = new Signal.Handler<String>() {
			@Override
			public void onDispatch(String data) {
				calls.add("every " + data);
			}
		};
		signal.addOnce(new Signal.Handler<String>() {
			@Override
			public void onDispatch(String data) {
				calls.add("once " + data);
			}
		});
		signal.add(every);
		// The expected list holds one "every" per dispatch, so the second add doesn't double the
		// handler.
		signal.add(every);
		signal.dispatch("1");
		signal.dispatch("2");
		signal.remove(every);
		signal.dispatch("3");
		assertEquals(Arrays.asList("once 1", "every 1", "every 2"), calls);
	}
}
