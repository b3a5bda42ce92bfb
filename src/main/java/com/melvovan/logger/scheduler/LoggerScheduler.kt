/*
 * Runs the log clean-up as a WorkManager job about once a day. initWorker enqueues it under one
 * unique name with KEEP, so calling it on every start leaves an existing schedule unchanged.
 * cancelWorker removes the job by the same name. Each run builds a LogManager for the log folder,
 * removes expired files first and then trims the folder by size.
 */
package com.melvovan.logger.scheduler

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melvovan.logger.GlobalConfig
import com.melvovan.logger.cache.LogManager
import com.mobile.app.util.FileUtils
import java.util.concurrent.TimeUnit

/**
 * Daily housekeeping of the log folder: drops files older than the keep period, then the oldest
 * ones while the folder is over its size limit.
 */
class LoggerScheduler(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // If initWithDefaultSetting has not run in this process, the configured path is empty and
        // the default log folder is used.
        val logPath = GlobalConfig.logPath.ifEmpty { FileUtils.getDefaultLogPath(applicationContext) }
        val logManager = LogManager(logPath)
        // Expired files go first, so the size pass only weighs the files still within the keep
        // period.
        logManager.cleanExpiredLogFiles()
        logManager.cleanOverSizeLogFiles()
        return Result.success()
    }

    companion object {
        private const val WORK_NAME = "melvovan_logger_worker"

        fun initWorker(context: Context) {
            val request = PeriodicWorkRequest.Builder(LoggerScheduler::class.java, 1, TimeUnit.DAYS).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        fun cancelWorker(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
