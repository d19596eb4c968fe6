/*
 * Stand-in for the full system's one-statement queue client: instead of sending the statement to
 * the DbAgent server over ActiveMQ, run() hands it to the DBMessageSender stand-in, which runs it
 * on PostgreSQL.
 */
package cmas.MessageController.queue.db;

import org.json.JSONObject;

public class DbSender implements Runnable {
	private final int sqlType;
	private final String sql;
	private final String[] parameterType;
	private final String[] parameterValue;
	private final String source;
	private final String dbName;
	private final String mqUrl;
	private JSONObject responseMessage;

	/**
	 * option belongs to the queue client of the full system; this stand-in does not use it.
	 */
	public DbSender(int sqlType, String sql, String[] parameterType, String[] parameterValue, String source, String dbName, int option, String mqUrl) {
		this.sqlType = sqlType;
		this.sql = sql;
		this.parameterType = parameterType;
		this.parameterValue = parameterValue;
		this.source = source;
		this.dbName = dbName;
		this.mqUrl = mqUrl;
	}

	@Override
	public void run() {
		DBMessageSender sender = new DBMessageSender(mqUrl);
		responseMessage = sender.sendMessage(source, dbName, parameterType, parameterValue, sql, sqlType);
		sender.close();
	}

	public JSONObject getResponseMessage() {
		return responseMessage;
	}
}
