// Stand-in for the operator's VSServices server: java stubs/BalanceServer.java PORT PIN=BALANCE...
// serves /VSServices/Export.ashx on 127.0.0.1, answering f=getClientBalance&pin=P with P's balance, else 404.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class BalanceServer {

	public static void main(String[] args) throws Exception {
		Map<String, String> balances = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] pair = args[i].split("=", 2);
			balances.put(pair[0], pair[1]);
		}
		String request = "f=getClientBalance&pin=";
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/VSServices/Export.ashx", exchange -> {
			String query = String.valueOf(exchange.getRequestURI().getQuery());
			String balance = query.startsWith(request) ? balances.get(query.substring(request.length())) : null;
			byte[] body = (balance == null ? "Unknown PIN" : balance).getBytes();
			exchange.sendResponseHeaders(balance == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
