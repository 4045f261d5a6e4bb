/*
 * Fetches an account balance as raw text from a web service, keyed by the stored username.
 * getBalance builds the request URL, hands it to the nested AsyncTask, and then blocks on that
 * task's result. The network read runs on a worker thread while the caller waits. Failures come
 * back as a fixed error string rather than as an exception.
 */
package org.linphone.frevox;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.Charset;

public class ClientBalance {
	
	/**
	 * The username is appended after pin=, so username 1234 yields ...&pin=1234.
	 */
	private static final String URL = "http://"+Variables.SERVER_DOMAIN+"/VSServices/Export.ashx?f=getClientBalance&pin=";
	
	private String username;
	
	public ClientBalance(String _username) {
		this.username = _username;
	}
	
	public String getBalance(){
		
		String result="";
		System.out.println(username.isEmpty() + " "+username);
		
		// An empty username skips the request entirely and returns a prompt instead.
		if(username.isEmpty()){
			result = "Configure your login first";
		} else {
		
			String url = URL+username;
			
			BackgroundTask task = new BackgroundTask(); 
			task.execute(url);
			
			// This fallback is kept if get() is interrupted or fails; otherwise the task's text
			// replaces it.
			result = " An error occurred while updating";
		
		try {
			result = task.get();
		} catch (Exception e) {}
		
		}
		
		return result;
	}
	    
    public class BackgroundTask extends AsyncTask<String, Void, String> {

    	private String data;
    	
        private String getJsonData(String _url)
        {

        	System.out.println("Requested URL:" + _url);
        	
            StringBuilder sb = new StringBuilder();
            InputStreamReader in = null;
            try
            {
            	java.net.URL url = new java.net.URL(_url);
                URLConnection urlConn = url.openConnection();
                // The read timeout is 60000 ms, so a stalled read fails into the catch after one
                // minute.
                if (urlConn!=null)
                    urlConn.setReadTimeout(60000);
                if (urlConn!=null && urlConn.getInputStream()!=null)
                {
                    in = new InputStreamReader(urlConn.getInputStream(),Charset.defaultCharset());
                    BufferedReader bufferedReader = new BufferedReader(in);
                    if (bufferedReader!=null)
                    {
                        int cp;
                        // Reads one char at a time until end of stream, keeping the whole response
                        // body.
                        while ((cp = bufferedReader.read()) != -1) {
                            sb.append((char) cp);
                        }
                        bufferedReader.close();
                    }
                }
                in.close();
            }
            catch (Exception ex)
            {
            
            System.out.println(ex.getMessage());
            return " An error occurred while updating";
            		
            }
            finally
            {
                try { if (in!=null) in.close(); } catch (Exception e) {}
            }
            return sb.toString();
        }

        @Override
        protected String doInBackground(String... urls) {
            return getJsonData(urls[0]);
        }

        @Override
        protected void onPostExecute(String res) {
            data = res;
        }
        
        public String getData(){
        	return data;
        }
    }
}
