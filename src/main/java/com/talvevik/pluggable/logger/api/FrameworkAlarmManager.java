/*
 * Refreshes the framework alarm file for a DataRefresher scheduler. It follows the same structure
 * as the application refresher but uses the framework refresh time and loadFrameworkAlarm().
 * Change detection reads the same shared alarm map as the application refresher.
 */
package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.utils.DataRefresher;

import java.util.concurrent.TimeUnit;

public final class FrameworkAlarmManager implements DataRefresher 
{
    private final AlarmManager alarmManager;
    private int counter = 1;


    public FrameworkAlarmManager(final AlarmManager _alarmManager) 
    {
        alarmManager = _alarmManager;
    }
    
    @Override
    public final boolean loadData() 
    {
        // Incremented on every call, even when there is no manager, so it counts attempts starting
        // from 2.
        ++counter;
        if(alarmManager != null) {
            // Reads the framework file from disk, not any inline XML the AlarmManager was given.
            return alarmManager.fileManager().loadFrameworkAlarm();
        }
        return false;
    }
        
    @Override
    public boolean isDataChanged() {
        return (alarmManager != null)? alarmManager.getAlarmMap().isDataChanged() : false;
    }    

    @Override
    public int delay() {
        return (alarmManager != null)? alarmManager.getAlarmContext().getFrameworkRefreshTime().delay() : 30;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return (alarmManager != null)? alarmManager.getAlarmContext().getFrameworkRefreshTime().getTimeUnit() : TimeUnit.MINUTES;
    }

    @Override
    public int counter() {
        return counter;
    }
    
    @Override
    public String toString() {
        return getName();
    }
    
    private String getFileName() {
        return (alarmManager != null)? alarmManager.fileManager().getFrameworkAlarmFileName() : "FileNotFound";
    }
    
    @Override
    public String getName() {
        return "FW Alarm Manager File=[" + getFileName() + "]";
    }
    
}
