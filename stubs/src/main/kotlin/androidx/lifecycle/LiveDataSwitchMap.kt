package androidx.lifecycle

/**
 * Stand-in for the `switchMap` extension of lifecycle-livedata-ktx, which no registry here serves
 * at the version of the other lifecycle libraries; BabyViewModel imports it as
 * `androidx.lifecycle.switchMap`. Same contract as the library's: a LiveData that follows the LiveData [transform]
 * returns for the latest value of this one, dropping the previous one.
 */
inline fun <X, Y> LiveData<X>.switchMap(
    crossinline transform: (X) -> LiveData<Y>
): LiveData<Y> = Transformations.switchMap(this) { transform(it) }
