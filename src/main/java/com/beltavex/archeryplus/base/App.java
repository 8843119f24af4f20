package com.beltavex.archeryplus.base;

/**
 * Name of the application class in the earlier screens (battle rooms of ui.multy, live); they
 * reach the same application, socket and flags as ArcheryApp.
 */
public class App extends ArcheryApp {
}
