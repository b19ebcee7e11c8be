import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer {

    private String fileName;
    private Player player;
        
    public final void load(String soundFileName){
        String contentType = null;
        //Check file type
        if (soundFileName.indexOf(".wav") >= 0)
            contentType = "audio/x-wav";
        // These checks run in order, so a later match replaces an earlier one.
        if(soundFileName.indexOf(".mp3") >= 0)
			contentType = "audio/mpeg";
		if(soundFileName.indexOf(".mid") >= 0)
			contentType = "audio/midi";

                        //Create player 
        if (contentType != null){
                            //Load from resources
            try{
                // The previous player is closed, so a load that fails leaves no player to start.
                if (player != null)
                    player.close();
                player = null;
                // Sound files are read from the /sound/ folder of the application resources.
                InputStream inputStream = getClass().getResourceAsStream("/sound/" + soundFileName);
                if (inputStream == null)
                    throw new IOException();//no such file among the resources
                player = Manager.createPlayer(inputStream, contentType);//create player for the stream
                player.realize();//realize the player
                player.prefetch();//pre-initialise the player like setup for soundfile
                // The stream is closed only after prefetch, because the player reads the data
                // until then.
                inputStream.close();
                // fileName is stored only when the player was created without an exception.
                fileName = soundFileName;
            }catch(MediaException e){
                System.out.println("Media exception");
            }catch(IOException e){
                System.out.println("Music file not found");
            }
        }else{
            System.out.println("Unknown audio file type. Check extension/.");
        }
        
    }
    
    public final void play(){
        // If no sound was loaded, this does nothing.
        if (player != null)
            try{
                player.start();//play sound file
            }catch(MediaException e){
                System.out.println("Media exception on play sound");
            }
    }
    
    public final void playSound(String soundFileName){
        load(soundFileName);
        play();
    }
}
