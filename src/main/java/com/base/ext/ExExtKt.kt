/*
 * Three top-level helpers start a coroutine in GlobalScope and return its Job; they differ only in
 * the default dispatcher: Main, Default or IO. Each adds a CoroutineExceptionHandler that passes
 * uncaught exceptions to onError, whose default ignores them.
 */
@file:JvmName("ExExtKt")

package com.base.ext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A context argument replaces the default dispatcher, but the error handler is still added to it
 * with +.
 */
fun launch(
    block: suspend CoroutineScope.() -> Unit,
    context: CoroutineContext = Dispatchers.Main,
    onError: (Throwable) -> Unit = {}// 默认空方法
) = GlobalScope.launch(context + CoroutineExceptionHandler { _, exception -> onError(exception) }) {
    block()
}


fun launchDefault(
    block: suspend CoroutineScope.() -> Unit,
    context: CoroutineContext = Dispatchers.Default,
    onError: (Throwable) -> Unit = {}
) = GlobalScope.launch(context + CoroutineExceptionHandler { _, exception -> onError(exception) }) {
    block()
}

fun launchIO(
    block: suspend CoroutineScope.() -> Unit,
    context: CoroutineContext = Dispatchers.IO,
    onError: (Throwable) -> Unit = {}
) = GlobalScope.launch(context + CoroutineExceptionHandler { _, exception -> onError(exception) }) {
    block()
}
