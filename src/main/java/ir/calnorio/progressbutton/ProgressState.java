package ir.calnorio.progressbutton;

/**
 * States of a ProgressButton; only Progress keeps the fill of the current percentage.
 */
public enum ProgressState {
	/**
	 * ordinal() and values() follow this order, so adding or moving a constant shifts them.
	 */
	Default, Connecting, Progress, Pause, Cancel, Error, Complete
}
