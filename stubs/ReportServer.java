/*
 * Stand-in for the report server, which can't be had here. It listens on loopback port 8080 and
 * answers the overview request of NetWorkBussinessAll,
 *   /service/api/report/queryBusinessSurvey.action?param={"jtId","loginId","dateTime"}&code=...
 * with figures computed from the sales ledger beside it (date,shop,turnover,guests a line): the
 * day, the day before, the month to date and the last month; the 30-day turnover and guest trends;
 * the shops ranked by 30-day turnover. A request it can't compute (no date, no sales that day) gets
 * the body "500", as the real server does. Start it from the project root:
 *   java stubs/ReportServer.java
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportServer {
	record Sale(LocalDate date, String shop, BigDecimal turnover, int guests) {}

	private static final Pattern DATE_TIME = Pattern.compile("\"dateTime\"\\s*:\\s*\"(\\d{4}-\\d{2}-\\d{2})\"");
	private static List<Sale> ledger = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		for (String line : Files.readAllLines(Path.of("stubs/sales-ledger.csv"))) {
			String[] f = line.split(",");
			if (f.length == 4 && !f[0].equals("date"))
				ledger.add(new Sale(LocalDate.parse(f[0]), f[1], new BigDecimal(f[2]), Integer.parseInt(f[3])));
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
		server.createContext("/service/api/report/queryBusinessSurvey.action", ReportServer::survey);
		server.start();
		System.out.println("report server on 127.0.0.1:8080, " + ledger.size() + " ledger lines");
	}

	private static void survey(HttpExchange exchange) throws java.io.IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String param = "";
		for (String pair : query == null ? new String[0] : query.split("&"))
			if (pair.startsWith("param="))
				param = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
		Matcher m = DATE_TIME.matcher(param);
		String body = m.find() ? answer(LocalDate.parse(m.group(1))) : null;
		byte[] bytes = (body == null ? "500" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The overview for the given day, or null when the ledger has no sales that day. */
	static String answer(LocalDate day) {
		if (ledger.stream().noneMatch(s -> s.date().equals(day)))
			return null;
		LocalDate monthStart = day.withDayOfMonth(1);
		LocalDate lastMonthStart = monthStart.minusMonths(1);
		StringBuilder json = new StringBuilder("{\"dateTime_value\":\"" + day + "\",\"info\":{");
		json.append(triple("day", day, day)).append(',');
		json.append(triple("yesterday", day.minusDays(1), day.minusDays(1))).append(',');
		json.append(triple("month", monthStart, day)).append(',');
		json.append(triple("lastMonth", lastMonthStart, monthStart.minusDays(1))).append("},");
		StringJoiner turnover = new StringJoiner(",", "\"turnoverTrend\":[", "],");
		StringJoiner flow = new StringJoiner(",", "\"flowTrend\":[", "],");
		for (LocalDate d = day.minusDays(29); !d.isAfter(day); d = d.plusDays(1)) {
			turnover.add("{\"day\":\"" + d + "\",\"turnover\":\"" + figure(turnover(d, d)) + "\"}");
			flow.add("{\"day\":\"" + d + "\",\"flow\":\"" + guests(d, d) + "\"}");
		}
		json.append(turnover).append(flow);
		Map<String, BigDecimal> shops = new LinkedHashMap<>();
		for (Sale s : ledger)
			if (!s.date().isBefore(day.minusDays(29)) && !s.date().isAfter(day))
				shops.merge(s.shop(), s.turnover(), BigDecimal::add);
		StringJoiner ranking = new StringJoiner(",", "\"ranking\":[", "]}");
		shops.entrySet().stream().sorted(Map.Entry.<String, BigDecimal>comparingByValue().reversed())
				.forEach(e -> ranking.add("{\"name\":\"" + e.getKey() + "\",\"turnover\":\"" + figure(e.getValue()) + "\"}"));
		return json.append(ranking).toString();
	}

	/** Turnover, guests and turnover a guest of the days from..to, as the info fields name them. */
	private static String triple(String name, LocalDate from, LocalDate to) {
		BigDecimal turnover = turnover(from, to);
		int guests = guests(from, to);
		BigDecimal consume = guests == 0 ? BigDecimal.ZERO : turnover.divide(BigDecimal.valueOf(guests), 2, RoundingMode.HALF_UP);
		return "\"" + name + "Turnover\":\"" + figure(turnover) + "\",\"" + name + "Flow\":\"" + guests
				+ "\",\"" + name + "Consume\":\"" + figure(consume) + "\"";
	}

	private static BigDecimal turnover(LocalDate from, LocalDate to) {
		return ledger.stream().filter(s -> !s.date().isBefore(from) && !s.date().isAfter(to))
				.map(Sale::turnover).reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	private static int guests(LocalDate from, LocalDate to) {
		return ledger.stream().filter(s -> !s.date().isBefore(from) && !s.date().isAfter(to))
				.mapToInt(Sale::guests).sum();
	}

	/** Whole amounts without decimals, others with two. */
	private static String figure(BigDecimal value) {
		BigDecimal rounded = value.setScale(2, RoundingMode.HALF_UP);
		return rounded.stripTrailingZeros().scale() <= 0 ? rounded.toBigInteger().toString() : rounded.toPlainString();
	}
}
