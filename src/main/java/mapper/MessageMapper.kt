/*
 * Copies a message's author, content and time between the model and the stored entity, in both
 * directions.
 */
package mapper

import entity.MessageEntity
import model.Message

object MessageMapper {
    fun toEntity(message: Message) =
        MessageEntity(author = message.author, timestamp = message.time, content = message.content)

    fun toModel(entity: MessageEntity) = Message(entity.author, entity.content, entity.timestamp)
}
