/*
 * Callback that receives a request's TaskResult when the call completes.
 */
package apps.cloakedprivacy.com.Network;

import apps.cloakedprivacy.com.Network.API.TaskResult;

/**
 * Asynctask interface
 */
public interface AsyncTaskListener
{
    void onComplete(TaskResult result);
}
