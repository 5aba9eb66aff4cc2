// Stand-in for App Inventor's Component: the type of every part of a screen.
package com.google.appinventor.components.runtime;

/**
 * Empty here, unlike App Inventor's Component.
 */
public interface Component {}
