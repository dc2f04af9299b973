/*
 * Checks how parseData sends each ApiResponse kind to the matching ResultBuilder callback, with
 * onComplete after every one. A 401 failure also starts the login action and clears the saved
 * token. The callbacks can be set either by assignment or by call. BaseRepository.executeHttp
 * sorts a block's result or exception into the four response kinds.
 */
package com.ellafen.midelor.architecture

import com.ellafen.midelor.AppTest
import com.ellafen.midelor.utils.SPUtils
import com.midelor.network.ResultBuilder
import com.midelor.network.base.BaseRepository
import com.midelor.network.entity.ApiEmptyResponse
import com.midelor.network.entity.ApiErrorResponse
import com.midelor.network.entity.ApiFailedResponse
import com.midelor.network.entity.ApiResponse
import com.midelor.network.entity.ApiSuccessResponse
import com.midelor.network.parseData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

class ResponseRulesTest : AppTest() {

    @Test
    fun parseDataRunsTheOutcomesCallbackThenCompleteAndA401SignsOut() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val calls = ArrayList<String>()
        // Every callback appends a tag to calls, so their order across all five responses can be
        // checked in one assertion.
        val listener: ResultBuilder<String>.() -> Unit = {
            onSuccess = { calls += "success $it" }
            onDataEmpty = { calls += "empty" }
            onFailed = { code, msg -> calls += "failed $code $msg" }
            onError = { calls += "error ${it.message}" }
            onComplete = { calls += "complete" }
        }
        // A token is stored first so that the 401 case can be seen to clear it.
        SPUtils.put("accessToken", "Bearer t")
        ApiSuccessResponse("a").parseData(listener)
        ApiEmptyResponse<String>().parseData(listener)
        ApiFailedResponse<String>(500, "坏了").parseData(listener)
        // After success, empty and a 500 failure, no activity has started and the token is
        // untouched. Only the 401 signs the user out.
        assertNull(app.nextStartedActivity)
        assertEquals("Bearer t", SPUtils.getString("accessToken"))
        ApiFailedResponse<String>(401, "过期").parseData(listener)
        ApiErrorResponse<String>(IOException("断网")).parseData(listener)
        // Each outcome callback runs exactly once and is followed by its own complete, including
        // on the error path.
        assertEquals(listOf("success a", "complete", "empty", "complete", "failed 500 坏了", "complete",
            "failed 401 过期", "complete", "error 断网", "complete"), calls)
        assertEquals("my.android.action.login", app.nextStartedActivity.action)
        assertEquals("", SPUtils.getString("accessToken"))
    }

    @Test
    fun everyCallFormReachesTheSameCallback() {
        val got = ArrayList<String?>()
        // Setting onSuccess by assignment and calling onSuccess with a block both register a
        // callback that runs.
        ApiSuccessResponse("1").parseData { onSuccess = { got += it } }
        ApiSuccessResponse("2").parseData { onSuccess { got += it } }
        ApiFailedResponse<String>(1, "3").parseData { onFailed { _, msg -> got += msg } }
        assertEquals(listOf("1", "2", "3"), got)
    }

    @Test
    fun executeHttpSortsTheFourOutcomesAndRethrowsCancellation() {
        val repo = BaseRepository()
        runBlocking {
            // Code 0 with data gives a success. Null data or an empty list gives an empty
            // response.
            assertEquals("d", (repo.executeHttp { ApiResponse("d", 0, "") } as ApiSuccessResponse).response)
            assertTrue(repo.executeHttp { ApiResponse<String>(null, 0, "") } is ApiEmptyResponse)
            assertTrue(repo.executeHttp { ApiResponse(listOf<String>(), 0, "") } is ApiEmptyResponse)
            // A non-zero code is a failure that keeps both the code and the message.
            val failed = repo.executeHttp { ApiResponse("d", 7, "不行") }
            assertTrue(failed is ApiFailedResponse)
            assertEquals(7, failed.code)
            assertEquals("不行", failed.msg)
            val boom = IllegalStateException("x")
            // Any other exception becomes an error response that holds the same throwable.
            assertSame(boom, (repo.executeHttp<String> { throw boom } as ApiErrorResponse).throwable)
            try {
                // A CancellationException must propagate rather than become an error response, so
                // that coroutine cancellation still works.
                repo.executeHttp<String> { throw CancellationException("stop") }
                fail("CancellationException swallowed")
            } catch (expected: CancellationException) {
            }
        }
    }
}
