/*
 * Extends the shared workout record with cycling-specific data kept in its own column of the
 * workouts table. That data travels with the record: it becomes JSON when server data is built, is
 * rebuilt from JSON when the record is filled from server data, and appears in the string dump.
 * Saving on behalf of native code also hands the workout to the cycling sync manager for upload.
 */
package cc.moov.cycling.model;

import android.util.Log;

import cc.moov.sharedlib.models.WorkoutModel;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name="workouts")
public class CyclingWorkoutModel extends WorkoutModel
{
    /**
     * May be null after loading a record without this data, until first read through the getter.
     */
    @Column(name="program_specific_data")
    protected CyclingWorkoutSpecificData programSpecificData;

    public CyclingWorkoutSpecificData getProgramSpecificData()
    {
        // Creates an empty instance on first read so callers never get null; it is only assigned
        // to the field here, not written to the table.
        if (programSpecificData == null)
        {
            programSpecificData = new CyclingWorkoutSpecificData();
        }

        return programSpecificData;
    }

    public void setProgramSpecificData(CyclingWorkoutSpecificData programSpecificData)
    {
        this.programSpecificData = programSpecificData;
    }

    @Override
    public void dump()
    {
        Log.i("WorkoutModel", " === START DUMP WORKOUT MODEL ===");
        Log.i("WorkoutModel", this.toString());
        Log.i("WorkoutModel", " === END DUMP WORKOUT MODEL ===");
    }

    @Override
    public String toString() {
        // Prints each field on its own line, with the cycling data shown through its own toString.
        return "WorkoutModel{" +
                "\n  sessionId          = '" + sessionId + '\'' +
                "\n  userId             = " + userId +
                "\n  title              = '" + title + '\'' +
                "\n  workoutType        = " + workoutType +
                "\n  program            = " + program +
                "\n  calories           = " + calories +
                "\n  locationText       = '" + locationText + '\'' +
                "\n  locationLong       = " + locationLong +
                "\n  locationLat        = " + locationLat +
                "\n  startTime          = " + startTime +
                "\n  endTime            = " + endTime +
                "\n  duration           = " + duration +
                "\n  magnitude          = " + magnitude +
                "\n  summary            = '" + summary + '\'' +
                "\n  highlightType      = '" + highlightType + '\'' +
                "\n  highlightText      = '" + highlightText + '\'' +
                "\n  status             = " + status +
                "\n  uploadStatus       = " + uploadStatus +
                "\n  createdAt          = " + createdAt +
                "\n  updatedAt          = " + updatedAt +
                "\n  serverUpdatedAt    = " + serverUpdatedAt +
                "\n  envInfo            = '" + workoutEnvInfo + '\'' +
                "\n  serverIsDeleted    = " + serverIsDeleted +
                "\n  programSpecificData= " + programSpecificData +
                "\n}";
    }

    @Override
    public void fillFromServerData(ServerData data, boolean isDataFromServer)
    {
        super.fillFromServerData(data, isDataFromServer);
        // Replaces the cycling data with what the server sent; a null JSON string yields null
        // here, which the getter later turns into an empty instance.
        programSpecificData = CyclingWorkoutSpecificData.fromJson(data.programSpecificData);
    }

    @Override
    public ServerData toServerData()
    {
        ServerData data = super.toServerData();
        // Without cycling data, the field stays as the superclass left it.
        if (programSpecificData != null)
        {
            data.programSpecificData = programSpecificData.toJson();
        }

        return data;
    }

    @Override
    protected void saveForNativeCodeToCall() {
        // After the superclass save, the workout is passed to the cycling sync manager for sending
        // to the server.
        super.saveForNativeCodeToCall();
        CyclingWorkoutSyncManager.getInstance().syncToServerWithWorkout(this);
    }
}
