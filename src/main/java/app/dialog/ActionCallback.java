package app.dialog;

/** What ScanResultDialog holds as its listener (QueryLogisticsHandler); its click listener reads it back. */
public interface ActionCallback {
}
