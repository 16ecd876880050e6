// Stand-in for Forge's event base (Event).
package net.minecraftforge.event;

public class Event {
	public enum Result {
		DEFAULT, ALLOW
	}

	private boolean canceled;
	private Result result = Result.DEFAULT;

	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * Any event can be canceled here; Forge throws for events that are not marked cancelable.
	 */
	public void setCanceled(boolean cancel) {
		canceled = cancel;
	}

	public Result getResult() {
		return result;
	}
}
