/*
 * Stand-in for the GPU, which can't be had here: a GL10 that hands out fresh texture ids from
 * glGenTextures and accepts every other call. Given a log file (-Dgl.log=FILE) it writes each call,
 * one a line: the method's name and its arguments, a Buffer shown as its first two values from its
 * current position.
 */
package standin;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL implements InvocationHandler {

	private int nexttexture = 1;
	private PrintWriter log;

	/**
	 * A GL10 that writes its calls to logfile, or to nothing when logfile is null.
	 */
	public static GL10 create(String logfile) throws IOException {
		StandInGL handler = new StandInGL();
		if (logfile != null)
			handler.log = new PrintWriter(new FileWriter(logfile), true);
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, handler);
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		if (method.getDeclaringClass() == Object.class)
			return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "StandInGL";
		if (method.getName().equals("glGenTextures")) {
			if (args[1] instanceof int[])
				for (int c = 0; c < (Integer) args[0]; c++)
					((int[]) args[1])[(Integer) args[2] + c] = nexttexture++;
			else
				for (int c = 0; c < (Integer) args[0]; c++)
					((IntBuffer) args[1]).put(((IntBuffer) args[1]).position() + c, nexttexture++);
		}
		if (log != null) {
			StringBuilder line = new StringBuilder(method.getName());
			if (args != null)
				for (Object arg : args)
					line.append(' ').append(show(arg));
			log.println(line);
		}
		Class<?> type = method.getReturnType();
		return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : type == String.class ? "" : null;
	}

	private static String show(Object arg) {
		if (arg instanceof Buffer) {
			Buffer buffer = (Buffer) arg;
			StringBuilder s = new StringBuilder("[");
			for (int c = buffer.position(); c < Math.min(buffer.limit(), buffer.position() + 2); c++) {
				if (c > buffer.position())
					s.append(',');
				if (buffer instanceof FloatBuffer)
					s.append(((FloatBuffer) buffer).get(c));
				else if (buffer instanceof ShortBuffer)
					s.append(((ShortBuffer) buffer).get(c));
				else if (buffer instanceof IntBuffer)
					s.append(((IntBuffer) buffer).get(c));
				else if (buffer instanceof ByteBuffer)
					s.append(((ByteBuffer) buffer).get(c));
			}
			return s.append(']').toString();
		}
		if (arg instanceof int[])
			return Arrays.toString((int[]) arg);
		if (arg instanceof float[])
			return Arrays.toString((float[]) arg);
		return String.valueOf(arg);
	}
}
