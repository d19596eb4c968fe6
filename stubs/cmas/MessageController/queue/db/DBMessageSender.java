/*
 * Stand-in for the queue client of the full system. There, a statement goes over the ActiveMQ
 * queue at the given URL to the DbAgent server, which runs it on PostgreSQL and answers in JSON.
 * Here the statement runs on PostgreSQL over JDBC, and the queue URL is not used. Host, port and
 * user come from the system properties db.host, db.port and db.user (localhost, 5432, postgres).
 */
package cmas.MessageController.queue.db;

import config.Configure;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONObject;

public class DBMessageSender {
	private Connection connection;
	private String connectedDb;

	public DBMessageSender(String mqUrl) {
	}

	/**
	 * Binds the values in order as strings, the only type the callers name. A QUERY answers its rows
	 * under Configure.ALL_RESULTSET; every answer carries Configure.STATUS, and a failure DETAIL.
	 */
	public JSONObject sendMessage(String messageId, String dbName, String[] parameterType, String[] parameterValue, String sql, int sqlType) {
		JSONObject response = new JSONObject();
		try {
			if (!dbName.equals(connectedDb)) {
				close();
				connection = DriverManager.getConnection(String.format("jdbc:postgresql://%s:%s/%s",
						System.getProperty("db.host", "localhost"), System.getProperty("db.port", "5432"), dbName),
						System.getProperty("db.user", "postgres"), "");
				connectedDb = dbName;
			}
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				for (int i = 0; i < parameterValue.length; i++) {
					statement.setString(i + 1, parameterValue[i]);
				}
				if (sqlType == Configure.QUERY) {
					JSONArray rows = new JSONArray();
					ResultSet resultSet = statement.executeQuery();
					ResultSetMetaData meta = resultSet.getMetaData();
					while (resultSet.next()) {
						JSONObject row = new JSONObject();
						for (int c = 1; c <= meta.getColumnCount(); c++) {
							Object value = resultSet.getObject(c);
							row.put(meta.getColumnLabel(c), value == null ? JSONObject.NULL : value);
						}
						rows.put(row);
					}
					response.put(Configure.ALL_RESULTSET, rows);
				} else {
					statement.executeUpdate();
				}
			}
			response.put(Configure.STATUS, Configure.SUCCESS);
		} catch (SQLException e) {
			response.put(Configure.STATUS, Configure.FAIL);
			response.put(Configure.DETAIL, e.getMessage());
		}
		return response;
	}

	public void close() {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		connection = null;
		connectedDb = null;
	}
}
