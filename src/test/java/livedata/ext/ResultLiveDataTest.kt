/*
 * Drives a Resource-backed LiveData through idle, loading, success and error, and checks the
 * derived status and the rows built by combining the data with a second flag.
 */
package livedata.ext

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.text.TextResource
import app.text.TextResourceFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import quadalin.arch.mvvm.Resource
import quadalin.arch.mvvm.Status
import quadalin.storyreader.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // MainApplication is not in the build yet
class ResultLiveDataTest {

    @Test
    fun aListScreensStateAndRowsFollowItsResource() {
        // As the notification list does: a Resource source, its status, and rows combined with a flag.
        val source = MutableLiveData<Resource<List<String>, TextResource>>(Resource.Idle())
        val fullPreview = MutableLiveData(false)
        val state = source.mapToState()
        val rows = combineLatest(source.dataOf(), fullPreview) { list, full ->
            list.orEmpty().map { if (full == true) "$it (full)" else it }
        }
        // The empty observers keep state and rows active; derived LiveData only follows its
        // sources while it is observed.
        state.observeForever {}
        rows.observeForever {}

        source.setLoading()
        assertTrue(state.value is Status.Loading)

        source.postSuccess(listOf("Mia liked your story", "New story"))
        assertTrue(state.value is Status.Ready)
        // On success the rows are the list unchanged, because fullPreview is false.
        assertEquals(listOf("Mia liked your story", "New story"), rows.value)

        fullPreview.value = true
        // Changing only the flag recomputes the rows from the last data.
        assertEquals(listOf("Mia liked your story (full)", "New story (full)"), rows.value)

        val error = TextResourceFactory.fromRes(R.string.no_network)
        source.setError(error)
        assertEquals(error, state.value?.errorOrNull)
        // An error carries no data; orEmpty turns that null into the empty list the rows show.
        assertEquals(emptyList<String>(), rows.value)
    }
}
