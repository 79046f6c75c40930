/*
 * Supplies the notification view model through a component interface whose factory() the activity
 * reads. The provider's factory lambda wraps the notification source and a dispatcher. That
 * dispatcher posts every view model event to the main looper, so the activity's callbacks run on
 * the UI thread.
 */
package quadalin.lovechat.feature.notification

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.Executor
import quadalin.arch.mvvm.ViewModelFactory
import repository.NotificationSource
import quadalin.arch.mvvm.dispatcher.EventsDispatcher
import quadalin.lovechat.feature.notification.NotificationViewModel.NotificationEvents

interface NotificationModule {

    fun factory(): ViewModelProvider.Factory

    class ViewModelFactoryProvider {
        /**
         * Each run of this lambda makes its own handler, executor and dispatcher for the new view
         * model.
         */
        fun provideFactory(notificationRepository: NotificationSource): ViewModelProvider.Factory = ViewModelFactory {
            val mHandler = Handler(Looper.getMainLooper())
            // Posts dispatched events to the main thread
            val mainThreadExecutor = Executor { command -> mHandler.post(command) }
            val dispatcher = EventsDispatcher<NotificationEvents>(mainThreadExecutor)
            NotificationViewModel(notificationRepository, dispatcher)
        }
    }

}
