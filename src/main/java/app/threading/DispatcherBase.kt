/*
 * An abstract main-thread coroutine dispatcher base that adds no members.
 */
package app.threading

import kotlinx.coroutines.MainCoroutineDispatcher

abstract class DispatcherBase : MainCoroutineDispatcher()
