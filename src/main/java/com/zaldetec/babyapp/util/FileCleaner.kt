/*
 * Prunes a root folder that holds one subfolder per user id, each with one subfolder per baby id.
 * The current user's folder is kept, but every baby folder in it is removed except the saved first
 * baby's, or the first and second babies' when getTotalBabyCount() is not 1. Every other user's
 * folder is emptied and removed. The ids come from AppPreferences, and any exception is printed
 * rather than thrown.
 */
package com.zaldetec.babyapp.util

import java.io.File

object FileCleaner {

    /**
     * Deletes the entries listed directly in path, then path itself. File.delete reports failure
     * by returning false, and that result is not checked here.
     */
    private fun deleteRecursively(path: String) {
        try {
            val fileOrDirectory = File(path)
            fileOrDirectory.list()?.forEach {
                File(fileOrDirectory.path + "/" + it).delete()
            }
            fileOrDirectory.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteUnselectedBabyFiles(filePath: String) {
        try {
            // AppPreferences.getString turns a missing key into an empty string, so an unset
            // user_id matches no folder name.
            val userId = AppPreferences.getString("user_id", null)
            val firstBabyId = AppPreferences.getString("first_baby_id", null)
            val secondBabyId = AppPreferences.getString("second_baby_id", null)
            val rootFile = File(filePath)
            if (rootFile.exists() && rootFile.isDirectory) {
                rootFile.list()?.forEach {
                    if(it.equals(userId)) {
                        val currentUserFolder = File(rootFile.path + "/" + it)
                        if(currentUserFolder.exists() && currentUserFolder.isDirectory) {
                            currentUserFolder.list()?.forEach { bid ->
                                if(getTotalBabyCount() == 1) {
                                    if (bid != firstBabyId) {
                                        deleteRecursively(currentUserFolder.path + "/" + bid)
                                    }
                                }
                                else {
                                    if (!(bid == firstBabyId || bid == secondBabyId)) {
                                        deleteRecursively(currentUserFolder.path + "/" + bid)
                                    }
                                }
                            }
                        }
                    }
                    else {

                        val oldUserFolder = File(rootFile.path + "/" + it)
                        if(oldUserFolder.exists() && oldUserFolder.isDirectory) {
                            oldUserFolder.list()?.forEach { oldBid ->
                                deleteRecursively(oldUserFolder.path + "/" + oldBid)

                            }
                            oldUserFolder.delete()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
