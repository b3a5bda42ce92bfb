package com.melvovan.logger.exts

import com.google.gson.Gson
import java.io.File

private val gson = Gson()

fun getGson(): Gson = gson

fun currentDateTime(): Long = System.currentTimeMillis()

/**
 * Total size in bytes of the files under dir.
 */
fun getDirSize(dir: File): Long = dir.walk().filter { it.isFile }.sumOf { it.length() }
