/*
 * Starts a Spring context that scans the package of ApplicationContextProvider, so the provider
 * and the nested Greeter component both become beans. It then checks that the provider's static
 * accessor returns that same context and can resolve beans from it. try-with-resources closes the
 * context at the end.
 */
package de.teldenix.shared.context;

import static org.junit.jupiter.api.Assertions.*;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Component;
import org.junit.jupiter.api.Test;

/** ApplicationContextProvider hands out the Spring context that registered it. */
class WebApplicationContextProviderTest {

	@Component
	static class Greeter {
		String greet() {
			return "Guten Tag";
		}
	}

	@Test
	void providesTheContextThatScannedIt() {
		try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(ApplicationContextProvider.class.getPackageName())) {
			assertSame(ctx, ApplicationContextProvider.getApplicationContext());
			assertEquals("Guten Tag", ApplicationContextProvider.getApplicationContext().getBean(Greeter.class).greet());
		}
	}
}
