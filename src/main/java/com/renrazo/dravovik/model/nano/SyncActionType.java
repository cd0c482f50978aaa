package com.renrazo.dravovik.model.nano;

/**
 * Sync action codes; 0 is unknown, separate from dismiss and sync.
 */
public interface SyncActionType {
    // Unknown Sync Action
    public static final int UnknownSyncAction = 0;
    // dismiss
    public static final int Dismiss = 1;
    // Sync
    public static final int Sync = 2;
}
