package app.livedata;

/**
 * A value that SingleLiveData carries.
 */
public interface LiveEvent {
}
