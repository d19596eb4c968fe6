/*
 * Wraps one shared DBMessageSender in static methods. init must run first to create it from
 * Configure.MQ_URL; calling sendmessage or close before init reaches a null field and throws
 * NullPointerException. The constructor sets nothing, since all state is static.
 */
package tools;

import cmas.MessageController.queue.db.DBMessageSender;

import config.Configure;

import org.json.JSONObject;

public class MessageSender {
	static DBMessageSender messageSender;
	public MessageSender(){
		
	}
	public  static void init(){
		messageSender=new DBMessageSender(Configure.MQ_URL);
	}
	
	public static JSONObject sendmessage(String messageid,String dbname,String[] parametertype,String[] parametervalue,String sqlcommand,int sqltype){
		return messageSender.sendMessage(messageid, dbname, parametertype, parametervalue, sqlcommand,sqltype);
	}
	public static void close(){
		messageSender.close();
	}
	
}
