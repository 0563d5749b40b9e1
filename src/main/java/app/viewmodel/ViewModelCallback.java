/*
 * Marker interface with no methods, used as ViewModelResult's callback type.
 */
package app.viewmodel;

public interface ViewModelCallback {}
