/*
 * Receives incoming binder calls for several remote callback interfaces in one Binder subclass.
 * Each public constructor stores an integer kind and its target, and attaches the matching
 * interface descriptor; onTransact then switches on that kind. Parcels are read in the order the
 * sender wrote them and turned into result objects or exceptions. These go to the target's success
 * or error callback, or for kind 0 to a TaskCompletionSource. For kinds 1 to 5, transaction 1
 * signals success and 2 signals failure; kind 0 handles only transaction 1.
 */
package app.util2

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import app.analytics.AnalyticsCallbacks
import app.callback.ResultCallback
import app.payment5.PaymentServiceConnection
import app.paymentinfo.PaymentInfo
import app.storeversion.GetVersionInfoCallbacks
import app.userdata.UserData
import app.userprofile.UserProfileCallbacks
import ipc.VersionInfoCallback
import app.versioninfo.StoreVersionInfo
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.appset.zzc
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONException
import org.json.JSONObject
import ru.rustore.sdk.core.exception.RuStoreApplicationBannedException
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.exception.RuStoreUserBannedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException
import ru.rustore.sdk.store.versionprovider.GetStoreVersionInfoException

/**
 * Binder stub serving several AIDL callback interfaces; [kind] selects which one.
 */
class CallbackBinder private constructor(val kind: Int, val target: Any) :
    Binder(), IInterface {
    /**
     * attachInterface binds this descriptor to this object, so a queryLocalInterface call with the
     * same string returns it. Each constructor pairs exactly one descriptor with one kind, and
     * onTransact checks callers against that same string.
     */
    constructor(callbacks: GetVersionInfoCallbacks) : this(4, callbacks) {
        attachInterface(this, "ru.vk.store.sdk.storeversion.aidl.GetVersionInfoCallback")
    }

    constructor(connection: PaymentServiceConnection) : this(2, connection) {
        attachInterface(this, "ru.vk.store.sdk.payment.info.aidl.PaymentInfoProviderCallback")
    }

    /**
     * The marker byte only tells this overload apart from the kind-2 constructor, which takes the
     * same connection type. Its value is never read.
     */
    constructor(
        connection: app.payment5.PaymentServiceConnection,
        marker: Byte
    ) : this(3, connection) {
        this.attachInterface(this, "ru.vk.store.provider.paytoken.PayTokenProviderCallback")
    }

    constructor(source: TaskCompletionSource<*>) : this(0, source) {
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback")
    }

    constructor(callbacks: AnalyticsCallbacks) : this(1, callbacks) {
        this.attachInterface(this, "ru.vk.store.provider.analytics.AnalyticsProviderCallback")
    }

    constructor(callbacks: UserProfileCallbacks) : this(5, callbacks) {
        this.attachInterface(this, "ru.vk.store.provider.user.UserProfileProviderCallback")
    }

    /**
     * The stub is its own IInterface, so the object given to a remote service and the one
     * answering its calls are the same.
     */
    override fun asBinder(): IBinder {
        return this
    }

    /**
     * Dispatches on kind, then on transaction code, and returns true once a transaction is
     * consumed. Codes from 1 to 16777215, which are IBinder.FIRST_CALL_TRANSACTION to
     * LAST_CALL_TRANSACTION, are checked against the descriptor before any field is read. A parcel
     * written for another interface therefore fails with SecurityException instead of being
     * misread.
     */
    override fun onTransact(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (this.kind) {
            0 -> {
                // Codes above LAST_CALL_TRANSACTION are system transactions. super.onTransact
                // answers those it knows, and anything left over reaches the code != 1 check and
                // returns false.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true
                    }
                } else {
                    data.enforceInterface(this.interfaceDescriptor)
                }
                // Only transaction 1 carries an app set id result; any other call code is refused.
                if (code != 1) {
                    return false
                } else {
                    // Fields are read in the order they were written: each parcelable is preceded
                    // by a presence int, where zero means the parcelable is absent.
                    val status =
                        if (data.readInt() == 0) null else Status.CREATOR.createFromParcel(data)
                    val parcelledInfo =
                        if (data.readInt() == 0) null
                        else zzc.CREATOR.createFromParcel(data) as zzc
                    val appSetIdInfo =
                        if (parcelledInfo == null) null as AppSetIdInfo?
                        else AppSetIdInfo(parcelledInfo.zzb(), parcelledInfo.zza())
                    // A positive b on the status fails the task instead of completing it. A
                    // non-null d selects ResolvableApiException; otherwise a plain ApiException is
                    // set. On success the result may be null when the presence flag for the info
                    // parcel was zero.
                    if (status!!.b > 0) {
                        val source = this.target as TaskCompletionSource<AppSetIdInfo?>
                        if (status.d != null) {
                            source.setException(ResolvableApiException(status))
                        } else {
                            source.setException(ApiException(status))
                        }
                    } else {
                        (this.target as TaskCompletionSource<AppSetIdInfo?>).setResult(appSetIdInfo)
                    }
                    return true
                }
            }

            1 -> {
                // Unlike kind 0, codes outside the call range skip enforceInterface and are not
                // passed to super first. They reach either the INTERFACE_TRANSACTION check or the
                // default branch.
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("ru.vk.store.provider.analytics.AnalyticsProviderCallback")
                }

                // 1598968902 is IBinder.INTERFACE_TRANSACTION. Replying with the descriptor lets
                // the remote side confirm which interface this binder implements, without touching
                // the target.
                if (code == 1598968902) {
                    reply.writeString("ru.vk.store.provider.analytics.AnalyticsProviderCallback")
                    return true
                } else {
                    var callbacks = this.target

                    callbacks = callbacks as AnalyticsCallbacks
                    return when (code) {
                        1 -> {
                            callbacks.onSuccess.invoke()
                            reply.writeNoException()
                            true
                        }

                        2 -> {
                            // The leading int is read only to move the parcel position to the
                            // message; its value is ignored.
                            data.readInt()
                            val message = data.readString()
                            callbacks.onError.invoke(RuStoreException(if (message == null) "" else message))
                            reply.writeNoException()
                            true
                        }

                        else -> {
                            // Codes this interface does not define fall back to Binder's default
                            // handling.
                            super.onTransact(code, data, reply, flags)
                        }
                    }
                }
            }

            // Kind 2 answers a payment-info request: success carries a JSON string, and failure
            // carries an error code followed by a message.
            2 -> {
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("ru.vk.store.sdk.payment.info.aidl.PaymentInfoProviderCallback")
                }

                if (code == 1598968902) {
                    reply.writeString("ru.vk.store.sdk.payment.info.aidl.PaymentInfoProviderCallback")
                    return true
                } else {
                    var connection = this.target

                    connection = connection as PaymentServiceConnection
                    return when (code) {
                        1 -> {
                            // The JSON keys PAY_TOKEN_KEY, BASE_URL_KEY and SANDBOX_ENABLED_KEY
                            // fill PaymentInfo. A missing key or malformed text raises
                            // JSONException, which is rethrown as RuntimeException out of
                            // onTransact before onResult is ever called.
                            val rawPaymentInfo = data.readString() as String

                            (connection.onResult as ResultCallback<PaymentInfo>).invoke(
                                try {
                                    val jo = JSONObject(rawPaymentInfo)
                                    PaymentInfo(
                                        jo.getString("PAY_TOKEN_KEY"),
                                        jo.getString("BASE_URL_KEY"),
                                        jo.getBoolean("SANDBOX_ENABLED_KEY"),
                                    )
                                } catch (e: JSONException) {
                                    throw RuntimeException(e)
                                }
                            )

                            reply.writeNoException()
                            true
                        }

                        2 -> {
                            // Example: errorCode 1005 yields RuStoreApplicationBannedException and
                            // the message is dropped, while errorCode 7 yields a RuStoreException
                            // carrying the message.
                            val errorCode = data.readInt() as Int
                            val errorMessage = data.readString() as String
                            (connection.onError as ResultCallback<Throwable>).invoke(
                                errorCode.let { code ->
                                    when (code) {
                                        1001 -> RuStoreUserUnauthorizedException()
                                        1004 -> RuStoreUserBannedException()
                                        1005 -> RuStoreApplicationBannedException()
                                        else -> RuStoreException(errorMessage)
                                    }
                                }
                            )

                            reply.writeNoException()
                            true
                        }

                        else -> {
                            super.onTransact(code, data, reply, flags)
                        }
                    }
                }
            }

            // Same protocol and error mapping as kind 2, except that success delivers the pay
            // token as a plain string with no JSON parsing.
            3 -> {
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("ru.vk.store.provider.paytoken.PayTokenProviderCallback")
                }

                if (code == 1598968902) {
                    reply.writeString("ru.vk.store.provider.paytoken.PayTokenProviderCallback")
                    return true
                } else {
                    var connection = this.target

                    connection = connection as PaymentServiceConnection
                    return when (code) {
                        1 -> {
                            (connection.onResult as ResultCallback<String>).invoke(data.readString() as String)
                            reply.writeNoException()
                            true
                        }

                        2 -> {
                            val errorCode = data.readInt() as Int
                            val errorMessage = data.readString() as String
                            (connection.onError as ResultCallback<Throwable>).invoke(
                                errorCode.let { code ->
                                    when (code) {
                                        1001 -> RuStoreUserUnauthorizedException()
                                        1004 -> RuStoreUserBannedException()
                                        1005 -> RuStoreApplicationBannedException()
                                        else -> RuStoreException(errorMessage)
                                    }
                                }
                            )

                            reply.writeNoException()
                            true
                        }

                        else -> {
                            super.onTransact(code, data, reply, flags)
                        }
                    }
                }
            }

            // Kind 4 delivers store version info as JSON on success and a message on failure.
            4 -> {
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("ru.vk.store.sdk.storeversion.aidl.GetVersionInfoCallback")
                }

                if (code == 1598968902) {
                    reply.writeString("ru.vk.store.sdk.storeversion.aidl.GetVersionInfoCallback")
                    return true
                } else {
                    var callbacks = this.target

                    callbacks = callbacks as GetVersionInfoCallbacks
                    return when (code) {
                        1 -> {
                            // Example: {"NAME_KEY":"1.2","CODE_KEY":12} gives
                            // StoreVersionInfo("1.2", 12). A non-numeric CODE_KEY makes getLong
                            // throw JSONException, which is rethrown as RuntimeException.
                            val rawVersionInfo = data.readString() as String
                            (callbacks.onSuccess as VersionInfoCallback).invoke(try {
                                val jo = JSONObject(rawVersionInfo)
                                StoreVersionInfo(
                                    jo.getString("NAME_KEY"),
                                    jo.getLong("CODE_KEY"),
                                )
                            } catch (e: JSONException) {
                                throw RuntimeException(e)
                            })

                            reply.writeNoException()
                            true
                        }

                        2 -> {
                            // The error code is read and discarded, so every failure becomes a
                            // GetStoreVersionInfoException built from the message alone.
                            data.readInt()
                            val errorMessage = data.readString() as String
                            (callbacks.onError as VersionInfoCallback).invoke(
                                GetStoreVersionInfoException(
                                    errorMessage
                                )
                            )

                            reply.writeNoException()
                            true
                        }

                        else -> {
                            super.onTransact(code, data, reply, flags)
                        }
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 4 lands here. Only the constructor taking
                // UserProfileCallbacks sets such a kind, and it uses 5.
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("ru.vk.store.provider.user.UserProfileProviderCallback")
                }

                if (code == 1598968902) {
                    reply.writeString("ru.vk.store.provider.user.UserProfileProviderCallback")
                    return true
                } else {
                    var callbacks = this.target

                    callbacks = callbacks as UserProfileCallbacks
                    return when (code) {
                        1 -> {
                            // A non-zero flag means a Bundle follows in the parcel; UserData is
                            // then built from that bundle.
                            val hasBundle = data.readInt() as Int
                            val bundle: Bundle? =
                                if (hasBundle != 0) Bundle.CREATOR.createFromParcel(data) else null

                            val userData: UserData = UserData(bundle!!)
                            callbacks.onSuccess.invoke(userData)
                            reply.writeNoException()
                            true
                        }

                        2 -> {
                            // Only 1001 gets a dedicated exception here. Codes 1004 and 1005 are
                            // not mapped as they are in kinds 2 and 3, so they become a
                            // RuStoreException, with a null message replaced by empty text.
                            val errorCode = data.readInt() as Int
                            val errorMessage = data.readString()
                            callbacks.onError.invoke(
                                errorCode.let {
                                    code ->
                                    if (code == 1001) {
                                        RuStoreUserUnauthorizedException()
                                    } else {
                                        RuStoreException(
                                            if (errorMessage == null)
                                                ""
                                            else
                                                errorMessage
                                        )
                                    }
                                }
                            )

                            reply.writeNoException()
                            true
                        }

                        else -> {
                            // Codes outside 1 and 2, such as 3, return whatever Binder's default
                            // handling reports.
                            super.onTransact(code, data, reply, flags)
                        }
                    }
                }
            }
        }
    }
}
