/*
 * Sealed parent of SuccessResult and ErrorResult, so a when over outcomes can be exhaustive.
 */
package com.zaldetec.babyapp

sealed class ResultBase
