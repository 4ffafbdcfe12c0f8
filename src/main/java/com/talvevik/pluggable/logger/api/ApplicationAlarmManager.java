/*
 * Adapts an AlarmManager to DataRefresher so the application alarm file can be reloaded on a
 * schedule, with delay and time unit taken from the context's app refresh settings. Without a
 * manager it reports no change, a 30-minute interval and a failed load.
 */
package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.utils.DataRefresher;

import java.util.concurrent.TimeUnit;

public final class ApplicationAlarmManager implements DataRefresher 
{
    private final AlarmManager alarmManager;
    private int counter = 1;


    public ApplicationAlarmManager(final AlarmManager _alarmManager) 
    {
        alarmManager = _alarmManager;
    }
    
    @Override
    public final boolean loadData() 
    {
        // Counts attempts, not successes: it rises before the null check, so after the first call
        // counter() returns 2.
        ++counter;
        if(alarmManager != null) {
            // Always reads the file from disk through the no-argument overload, even when the
            // AlarmManager was built with inline XML.
            return alarmManager.fileManager().loadAppAlarm();
        }
        return false;
    }
    
    @Override
    public boolean isDataChanged() {
        return (alarmManager != null)? alarmManager.getAlarmMap().isDataChanged() : false;
    }    

    @Override
    public int delay() {
        return (alarmManager != null)? alarmManager.getAlarmContext().getAppAlarmRefreshTime().delay() : 30;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return (alarmManager != null)? alarmManager.getAlarmContext().getAppAlarmRefreshTime().getTimeUnit() : TimeUnit.MINUTES;
    }

    
    @Override
    public int counter() {
        return counter;
    }
    
    @Override
    public String toString() {
        return getName();
    }
    
    private String getAppAlarmFileName() {
        return (alarmManager != null)? alarmManager.fileManager().getAppAlarmFileName() : "Alarm_Manager_Not_Initialized";        
    }
    
    @Override
    public String getName() {
        return "App Alarm Manager File=[" + getAppAlarmFileName() + "]";
    }
}
