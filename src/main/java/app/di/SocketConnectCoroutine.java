/*
 * Runs as a coroutine body that checks whether a TCP connection to $address can be opened within
 * $timeout milliseconds. It connects the given socket and closes it at once, returning Unit on
 * success. Any connect error, such as a timeout or a refused connection, propagates out of the
 * coroutine unchanged through sneakyThrow.
 */
package app.di;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SocketConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InetSocketAddress $address;
    /**
     * Connect timeout in milliseconds; per Socket.connect, 0 means wait indefinitely.
     */
    public final int $timeout;
    public final Socket $socket;

    public SocketConnectCoroutine(Socket socket, InetSocketAddress inetSocketAddress, int timeout, Continuation continuation) {
        super(2, continuation);
        this.$socket = socket;
        this.$address = inetSocketAddress;
        this.$timeout = timeout;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SocketConnectCoroutine(this.$socket, this.$address, this.$timeout, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // Blocks the calling thread until the connection succeeds, fails, or the timeout
            // expires.
            this.$socket.connect(this.$address, this.$timeout);
            this.$socket.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for the continuation and runs the body at once, so exceptions
        // reach the caller directly.
        SocketConnectCoroutine socketConnectCoroutine = (SocketConnectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        socketConnectCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Rethrows the socket's checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
