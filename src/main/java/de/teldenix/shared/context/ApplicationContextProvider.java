/*
 * Keeps the Spring ApplicationContext in a static field when Spring calls setApplicationContext on
 * this component, so code outside Spring can reach it; getApplicationContext returns null until
 * that call.
 */
package de.teldenix.shared.context;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ApplicationContextProvider implements ApplicationContextAware {

	@Nullable
	private static ApplicationContext context;

	@Override
	public void setApplicationContext(@Nonnull ApplicationContext applicationContext)
		throws BeansException {
		context=applicationContext;
	}

	@Nullable
	public static ApplicationContext getApplicationContext() {
		return context;
	}


}
